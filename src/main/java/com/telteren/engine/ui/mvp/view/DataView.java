/*
 * Contract for views that receive a data object to display.
 */
package com.telteren.engine.ui.mvp.view;

import model.BaseData;

public interface DataView
{
	void setData(BaseData data);

}
