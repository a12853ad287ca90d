/*
 * A 3D model instance acting as a data view that ignores null or rejected data and otherwise
 * stores and applies it.
 */
package com.telteren.engine.ui.mvp.view;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

import model.BaseData;

public abstract class ModelDataView extends ModelInstance implements DataView
{
	protected BaseData data;

	public ModelDataView(Model model)
	{
		super(model);
	}

	public void setData(BaseData data)
	{
		if (data == null)
			return;
		if (!accepts(data))
			return;
		this.data = data;
		applyData(data);
	}

	public abstract void applyData(BaseData data);

	public abstract boolean accepts(BaseData data);

}
