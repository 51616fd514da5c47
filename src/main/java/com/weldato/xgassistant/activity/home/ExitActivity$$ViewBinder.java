/*
 * Binds the title, the exit list and the loading layout to ExitActivity's fields, and on the list
 * registers an item-click listener that passes all four click arguments to the target's
 * itemClickListView; unbind clears the three fields but leaves that listener on the list.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class ExitActivity$$ViewBinder<T extends ExitActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        // The description names both the field and the method, so a missing view reports both
        // users of this id.
        view = finder.findRequiredView(source, R.id.lvExit, "field 'lvExit' and method 'itemClickListView'");
        target.lvExit = finder.castView(view, R.id.lvExit, "field 'lvExit'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // Forwards the arguments unchanged, so itemClickListView receives the row
                        // id as well as the position.
                        target.itemClickListView(p0, p1, p2, p3);
                    }
                });
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.lvExit = null;
        target.loading_layout = null;
    }
}
