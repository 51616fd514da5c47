// Small stand-in for the nanotasks library (com.nanotasks): the work run off the main thread.
package com.nanotasks;

public interface BackgroundWork<T> {
    T doInBackground() throws Exception;
}
