package popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.telteren.engine.ui.mvp.presenter.PresenterPopupManager;

import model.BaseData;
import services.ServiceLocator;

/**
 * Opens and closes the game's popups by their presenter class and updates the shown ones every
 * frame; it also hands the presenters the game's parts (components) by class.
 */
public class PopupManager extends Group {
    private final ObjectMap<Class<?>, PresenterPopupManager<?, ?>> presenters = new ObjectMap<Class<?>, PresenterPopupManager<?, ?>>();
    private final Array<PresenterPopupManager<?, ?>> shown = new Array<PresenterPopupManager<?, ?>>();

    public void addPresenter(PresenterPopupManager<?, ?> presenter) {
        presenters.put(presenter.getClass(), presenter);
    }

    /**
     * Gives the presenter its data, which builds its view, and shows it.
     */
    public void openPopup(Class<?> type, BaseData data) {
        PresenterPopupManager<?, ?> presenter = presenters.get(type);
        presenter.setData(data);
        presenter.show();
        shown.add(presenter);
    }

    public void closePopup(Class<?> type) {
        PresenterPopupManager<?, ?> presenter = presenters.get(type);
        shown.removeValue(presenter, true);
        presenter.hide();
    }

    public boolean isOpen(Class<?> type) {
        return shown.contains(presenters.get(type), true);
    }

    public <T> T getPresenter(Class<T> type) {
        return type.cast(presenters.get(type));
    }

    /**
     * The game's parts are those registered with the ServiceLocator.
     */
    public <T> T getComponent(Class<T> type) {
        return ServiceLocator.getInstance().get(type);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (PresenterPopupManager<?, ?> presenter : shown) {
            presenter.onUpdate(delta);
        }
    }
}
