package com.weldato.xgassistant.activity;

/**
 * Shows an outside page, such as the page where a benefit campaign is joined: the page screen of
 * WebViewActivity, with the "Website" and "title" extras.
 */
public class WebViewSpecialActivity extends WebViewActivity {
}
