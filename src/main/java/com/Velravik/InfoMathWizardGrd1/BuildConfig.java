package com.Velravik.InfoMathWizardGrd1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
