/*
 * A scene2d table acting as a data view that ignores null data and data the filter rejects,
 * otherwise storing and handling it.
 */
package com.telteren.engine.ui.mvp.view;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import model.BaseData;

public abstract class TableDataView extends Table implements DataView
{
	protected BaseData data;

	@Override
	public void setData(BaseData data)
	{
		if (data == null)
			return;
		if (!filterData(data))
			return;
		this.data = data;
		handleData(data);
	}

	public abstract void handleData(BaseData data);

	public abstract boolean filterData(BaseData data);

}
