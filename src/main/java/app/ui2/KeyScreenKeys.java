package app.ui2;

import app.compose.LoweredComposableLambda;

/**
 * Each key wraps one shared lambda with a fixed int, and all keys are built once when this class
 * loads.
 * They are the contents of the access-key screen: its buttons and field labels.
 */
public abstract class KeyScreenKeys {
    public static final LoweredComposableLambda newKeyContent;
    public static final LoweredComposableLambda editContent;
    public static final LoweredComposableLambda exampleUrlHintContent;
    public static final LoweredComposableLambda noteLabelContent;
    public static final LoweredComposableLambda keyLabelContent;
    public static final LoweredComposableLambda regenerateContent;
    public static final LoweredComposableLambda searchModelContent;
    public static final LoweredComposableLambda cancelContent;
    public static final LoweredComposableLambda saveContent;

    static {
        // The lambda passed in decides the content, not the field name; newKeyContent wraps
        // newButton. Loading this class loads SettingsButtonLambdas and FormHintComposable first.
        newKeyContent = new LoweredComposableLambda(false, -1554755626, SettingsButtonLambdas.newButton);
        editContent = new LoweredComposableLambda(false, -1152466651, SettingsButtonLambdas.editEntryButton);
        exampleUrlHintContent = new LoweredComposableLambda(false, 995515664, FormHintComposable.ExampleUrlHint);
        noteLabelContent = new LoweredComposableLambda(false, 2015048227, FormHintComposable.DeviceNoteHint);
        keyLabelContent = new LoweredComposableLambda(false, 1071234906, FormHintComposable.KeyLabel);
        regenerateContent = new LoweredComposableLambda(false, -831915046, SettingsButtonLambdas.regenerateButton);
        searchModelContent = new LoweredComposableLambda(false, 1217142471, FormHintComposable.SearchModelTitle);
        cancelContent = new LoweredComposableLambda(false, 798399126, SettingsButtonLambdas.editorCancelButton);
        saveContent = new LoweredComposableLambda(false, -75408108, SettingsButtonLambdas.editorSaveButton);
    }
}
