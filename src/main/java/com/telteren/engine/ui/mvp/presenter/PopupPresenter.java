/*
 * Drives a scene2d popup whose Group view is built by reflection from the subclass's first type
 * argument. The view starts hidden and untouchable. show raises and reveals it, then enables touch
 * after timeOpen seconds. hide blocks touch at once and hides the view after timeClose seconds.
 * Each then calls onShow or onHide.
 */
package com.telteren.engine.ui.mvp.presenter;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.telteren.engine.ui.mvp.view.DataView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class PopupPresenter extends BasePresenter
{
	protected float timeOpen = .5f;
	protected float timeClose = .5f;
	protected ClickListener clickListener = new ClickListener()
	{
		public void clicked(InputEvent event, float x, float y)
		{
			super.clicked(event, x, y);
			String actorName = event.getListenerActor().getName();
			if (actorName != null)
				click(actorName);
		}
	};

	public PopupPresenter()
	{
		// Requires the concrete class to extend a parameterized superclass whose first type
		// argument is the view class, or this cast fails.
		ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
		Type[] typeArguments = parameterizedType.getActualTypeArguments();
		Group viewer = createViewer((Class) typeArguments[0]);
		if (viewer != null)
			setViewer(viewer);
	}

	public abstract void click(String actorName);

	private Group createViewer(Class<DataView> type)
	{
		Group viewer = null;
		try
		{
			// newInstance needs an accessible no-argument constructor; any failure is printed and
			// yields null, so no view is attached.
			viewer = (Group) new ViewerFactory().instantiate(type);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return viewer;
		}
		return viewer;
	}

	private void finishHide()
	{
		((Group) viewer).setZIndex(1);
		((Group) viewer).setVisible(false);
		onHide();
	}

	private void finishShow()
	{
		((Group) viewer).setTouchable(Touchable.enabled);
		onShow();
	}

	private int findTopZIndex()
	{
		// Starting at 2 keeps the result at least 2, and root actors at z-indexes 0 to 4 give 4.
		int zindex = 2;
		for (Actor element : ((Group) viewer).getStage().getActors())
			if (zindex < element.getZIndex())
				zindex = element.getZIndex();
		return zindex;
	}

	public DataView getViewer()
	{
		return viewer;
	}

	/**
	 * Touch is cut off immediately so the popup ignores clicks while closing.
	 */
	public void hide()
	{
		((Group) viewer).setTouchable(Touchable.disabled);
		if (timeClose > 0)
			Timer.schedule(new Task()
			{
				@Override
				public void run()
				{
					finishHide();
				}
			}, timeClose);
		else
			finishHide();
	}

	public void setViewer(DataView viewer)
	{
		setViewer((Group) viewer);
	}

	/**
	 * With 5 stage actors topped at z-index 4 the view gets 9. scene2d places an index past the
	 * last child at the end, so the view draws on top.
	 */
	public void show()
	{
		((Group) viewer).setZIndex(findTopZIndex() + ((Group) viewer).getStage().getActors().size);
		((Group) viewer).setVisible(true);
		if (timeOpen > 0)
			Timer.schedule(new Task()
			{
				@Override
				public void run()
				{
					finishShow();
				}
			}, timeOpen);
		else
			finishShow();
	}

	public Group getViewerGroup()
	{
		return (Group) viewer;
	}

	public void setViewer(Group viewer)
	{
		super.setViewer((DataView) viewer);
		viewer.setTouchable(Touchable.disabled);
		viewer.setVisible(false);
	}

	private static class ViewerFactory
	{
		Object instantiate(Class<DataView> type)
				throws IllegalAccessException, InstantiationException
		{
			return type.newInstance();
		}
	}

}
