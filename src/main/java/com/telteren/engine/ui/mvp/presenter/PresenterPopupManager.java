/*
 * Ties a popup to a PopupManager, which stops taking touch while the popup is shown. On hide,
 * touch is re-enabled and the view is emptied. Typed viewer and data fields mirror the base fields
 * so subclasses avoid casts.
 */
package com.telteren.engine.ui.mvp.presenter;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telteren.engine.ui.mvp.view.DataView;

import model.BaseData;
import popups.PopupManager;

public abstract class PresenterPopupManager<TViewer extends Group & DataView, TData extends BaseData> extends DataPresenter
{
	protected PopupManager popupManager;
	protected TViewer viewer;
	protected TData data;

	public PresenterPopupManager(BaseData data, PopupManager popupManager)
	{
		super(data);
		this.popupManager = popupManager;
	}

	@SuppressWarnings("unchecked")
	public void setViewer(Group viewer)
	{
		// This also runs from the PopupPresenter constructor; the value survives because the field
		// has no initializer.
		this.viewer = (TViewer) viewer;
		super.setViewer(viewer);
	}

	@SuppressWarnings("unchecked")
	public void setData(BaseData data)
	{
		if (data != null)
			this.data = (TData) data;
		super.setData(data);
	}

	protected void onHide()
	{
		super.onHide();
		popupManager.setTouchable(Touchable.enabled);
		viewer.clearActions();
		// Listeners are removed as well, so any click listener must be added again before the next
		// show.
		viewer.clearListeners();
		viewer.clearChildren();
	}

	public void show()
	{
		super.show();
		popupManager.setTouchable(Touchable.disabled);
	}

}
