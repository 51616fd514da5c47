package com.weldato.xgassistant.base;

import android.app.Activity;

import java.lang.reflect.Field;

import cn.salesuite.saf.inject.annotation.InjectView;

/**
 * Fills the fields marked @InjectView with the views whose id is the field's name, once the screen
 * has set its content view (as SAF's base classes did).
 */
final class ViewInjector {

    private ViewInjector() {
    }

    static void inject(Activity activity) {
        // Superclasses are walked too, so fields declared in base screens are filled as well.
        for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(InjectView.class)) {
                    // The field name must match the view id's name exactly. getIdentifier returns
                    // 0 when no id has that name.
                    int id = activity.getResources().getIdentifier(field.getName(), "id", activity.getPackageName());
                    try {
                        field.setAccessible(true);
                        // A view whose type doesn't fit the field throws IllegalArgumentException
                        // here.
                        field.set(activity, activity.findViewById(id));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(field.toString(), e);
                    }
                }
            }
        }
    }
}
