/*
 * Five string fields, each with a getter and setter and no logic; all start null. As in
 * AppStartBean, the names keep a leading $ that the accessors carry, e.g. get$lib_version.
 */
package com.valvavia.analytics.android.sdk.mode;

/**
 * The SDK and app versions an event was recorded with.
 */
public class LibBean {
    private String $lib;
    private String $lib_version;
    /**
     * $app_version also exists on AppStartBean; nothing here keeps the two in step.
     */
    private String $app_version;
    private String $lib_method;
    private String $lib_detail;

    public String get$lib() {
        return $lib;
    }

    public void set$lib(String $lib) {
        this.$lib = $lib;
    }

    public String get$lib_version() {
        return $lib_version;
    }

    public void set$lib_version(String $lib_version) {
        this.$lib_version = $lib_version;
    }

    public String get$app_version() {
        return $app_version;
    }

    public void set$app_version(String $app_version) {
        this.$app_version = $app_version;
    }

    public String get$lib_method() {
        return $lib_method;
    }

    public void set$lib_method(String $lib_method) {
        this.$lib_method = $lib_method;
    }

    public String get$lib_detail() {
        return $lib_detail;
    }

    public void set$lib_detail(String $lib_detail) {
        this.$lib_detail = $lib_detail;
    }
}
