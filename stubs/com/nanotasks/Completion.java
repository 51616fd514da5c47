// Small stand-in for the nanotasks library (com.nanotasks): the outcome, received on the main thread.
package com.nanotasks;

import android.content.Context;

public interface Completion<T> {
    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
