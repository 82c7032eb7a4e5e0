package app.ui2;

import app.compose.LoweredComposableLambda;

/**
 * Content keys for the settings screen; each wraps one shared lambda with a fixed int, and all are
 * built once at class load.
 */
public abstract class SettingsKeys {
    public static final LoweredComposableLambda modelDegradationContent;
    public static final LoweredComposableLambda thinkingPromptContent;
    public static final LoweredComposableLambda editPersonaContent;
    public static final LoweredComposableLambda pullModelContent;
    public static final LoweredComposableLambda moveUpContent;
    public static final LoweredComposableLambda moveDownContent;
    public static final LoweredComposableLambda unexposedContent;
    public static final LoweredComposableLambda freezeOrderContent;
    public static final LoweredComposableLambda sortByPriorityContent;
    public static final LoweredComposableLambda nameLabelContent;
    public static final LoweredComposableLambda ageLabelContent;
    public static final LoweredComposableLambda personalityHintContent;
    public static final LoweredComposableLambda customToneHintContent;
    public static final LoweredComposableLambda backgroundContent;
    public static final LoweredComposableLambda cancelTextDialogContent;
    public static final LoweredComposableLambda saveDialogContent;

    static {
        // Mixes SettingsButtonLambdas, SettingsComposable and FormHintComposable, so loading this
        // class loads all three first.
        SettingsButtonLambdas modelFallbackHeader = SettingsButtonLambdas.modelFallbackHeader;
        modelDegradationContent = new LoweredComposableLambda(false, -726139990, modelFallbackHeader);
        // SettingsComposable items are singletons, so these keys share their instance with every
        // other holder; the index inside selects what renders.
        SettingsComposable thinkingPromptItem = SettingsComposable.thinkingPromptItem;
        thinkingPromptContent = new LoweredComposableLambda(false, -656814085, thinkingPromptItem);
        SettingsButtonLambdas editPersonaButton = SettingsButtonLambdas.editPersonaButton;
        editPersonaContent = new LoweredComposableLambda(false, -662742212, editPersonaButton);
        SettingsComposable pullModelItem = SettingsComposable.pullModelItem;
        pullModelContent = new LoweredComposableLambda(false, 1174918601, pullModelItem);
        // moveUp and moveDown wrap indexes 3 and 4, which build and cache their arrow icons on
        // first render.
        SettingsComposable moveUpItem = SettingsComposable.moveUpItem;
        moveUpContent = new LoweredComposableLambda(false, -406588251, moveUpItem);
        SettingsComposable moveDownItem = SettingsComposable.moveDownItem;
        moveDownContent = new LoweredComposableLambda(false, 2057834396, moveDownItem);
        SettingsComposable unexposedItem = SettingsComposable.unexposedItem;
        unexposedContent = new LoweredComposableLambda(false, -1916152099, unexposedItem);
        SettingsButtonLambdas freezeOrderButton = SettingsButtonLambdas.freezeOrderButton;
        freezeOrderContent = new LoweredComposableLambda(false, -1381296674, freezeOrderButton);
        SettingsButtonLambdas sortByPriorityButton = SettingsButtonLambdas.sortByPriorityButton;
        sortByPriorityContent = new LoweredComposableLambda(false, 1755432412, sortByPriorityButton);
        FormHintComposable nameLabel = FormHintComposable.NameLabel;
        nameLabelContent = new LoweredComposableLambda(false, 1292010049, nameLabel);
        FormHintComposable ageLabel = FormHintComposable.AgeLabel;
        ageLabelContent = new LoweredComposableLambda(false, -818602966, ageLabel);
        FormHintComposable personalityHint = FormHintComposable.PersonalityHint;
        personalityHintContent = new LoweredComposableLambda(false, 1634428069, personalityHint);
        FormHintComposable customToneHint = FormHintComposable.CustomToneHint;
        customToneHintContent = new LoweredComposableLambda(false, -1853981106, customToneHint);
        // backgroundItem is index 0, which renders the background settings label.
        SettingsComposable backgroundItem = SettingsComposable.backgroundItem;
        backgroundContent = new LoweredComposableLambda(false, -2024820563, backgroundItem);
        SettingsButtonLambdas dialogCancelButton = SettingsButtonLambdas.dialogCancelButton;
        cancelTextDialogContent = new LoweredComposableLambda(false, -1496627289, dialogCancelButton);
        SettingsButtonLambdas dialogSaveButton = SettingsButtonLambdas.dialogSaveButton;
        saveDialogContent = new LoweredComposableLambda(false, 1254791124, dialogSaveButton);
    }
}
