/*
 * Stores a data object, pushes it to any attached view and runs the onData hook.
 */
package com.telteren.engine.ui.mvp.presenter;

import model.BaseData;

public abstract class DataPresenter extends PopupPresenter
{
	protected BaseData data;
	public DataPresenter(BaseData data)
	{
		// The parent constructor may already have attached a view, so this data reaches it at
		// once.
		setData(data);
	}

	protected void onHide()
	{

	}

	protected void onShow()
	{

	}


	protected void onData()
	{

	}

	public void setData(BaseData data)
	{
		// Null leaves the previous data, the view and the hook untouched.
		if (data == null)
			return;
		this.data = data;
		if (viewer != null)
			viewer.setData(data);
		onData();
	}
}
