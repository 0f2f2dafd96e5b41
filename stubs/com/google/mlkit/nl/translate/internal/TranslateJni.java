// Stand-in for ML Kit's native translator wrapper: holds the model file manager it loads with.
package com.google.mlkit.nl.translate.internal;

import unnamed.ModelFileManager;

public class TranslateJni {
    public ModelFileManager d;
}
