/*
 * Checks that ModelDataView's setData stores and applies only the data its subclass accepts, using
 * a view that accepts CoinsData and counts its applyData calls.
 */
package com.telteren.engine.ui.mvp.view;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g3d.Model;

import org.junit.Test;

import model.BaseData;
import model.CoinsData;

public class ModelDataViewTest {
    static class CoinsView extends ModelDataView {
        int applied;

        CoinsView() {
            super(new Model());
        }

        public void applyData(BaseData data) {
            applied++;
        }

        public boolean accepts(BaseData data) {
            return data instanceof CoinsData;
        }
    }

    @Test
    public void appliesOnlyAcceptedData() {
        CoinsView view = new CoinsView();
        view.setData(new BaseData());
        assertNull(view.data);
        CoinsData coins = new CoinsData();
        view.setData(coins);
        view.setData(new BaseData());
        // A plain BaseData and a null are both refused, so the coins stay stored and applyData has
        // run once.
        view.setData(null);
        assertSame(coins, view.data);
        assertEquals(1, view.applied);
    }
}
