/*
 * Holds the data view a presenter drives and declares a per-frame update plus show and hide
 * callbacks for subclasses.
 */
package com.telteren.engine.ui.mvp.presenter;

import com.telteren.engine.ui.mvp.view.DataView;

public abstract class BasePresenter
{
    protected DataView viewer;

    public BasePresenter() {

    }

    public void setViewer(DataView viewer) {
        this.viewer = viewer;
    }

    public abstract void onUpdate(float delta);

    protected abstract void onShow();

    protected abstract void onHide();

}
