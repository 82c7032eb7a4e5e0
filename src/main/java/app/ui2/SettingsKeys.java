/*
 * Builds sixteen LoweredComposableLambda constants once at class initialization, each taking
 * false, a fixed integer key and one content lambda. Six wrap SettingsComposable instances
 * covering indexes 0 through 5, while the index 6 instance is wrapped in ListKeys instead. Four
 * wrap FormHintComposable labels and hints, and the other six wrap buttons and headers from
 * SettingsButtonLambdas.
 */
package app.ui2;

import app.compose.LoweredComposableLambda;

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
        modelDegradationContent = new LoweredComposableLambda(false, -726139990, SettingsButtonLambdas.modelFallbackHeader);
        // thinkingPromptItem has index 1, so this wrapper draws the case 1 text label;
        // pullModelContent below uses index 2 in the same way.
        thinkingPromptContent = new LoweredComposableLambda(false, -656814085, SettingsComposable.thinkingPromptItem);
        editPersonaContent = new LoweredComposableLambda(false, -662742212, SettingsButtonLambdas.editPersonaButton);
        pullModelContent = new LoweredComposableLambda(false, 1174918601, SettingsComposable.pullModelItem);
        // The move-up, move-down and unexposed wrappers use indexes 3, 4 and 5, the three icon
        // cases, all drawn at size 18; the arrow vectors are built on first draw, not when this
        // class initializes.
        moveUpContent = new LoweredComposableLambda(false, -406588251, SettingsComposable.moveUpItem);
        moveDownContent = new LoweredComposableLambda(false, 2057834396, SettingsComposable.moveDownItem);
        unexposedContent = new LoweredComposableLambda(false, -1916152099, SettingsComposable.unexposedItem);
        freezeOrderContent = new LoweredComposableLambda(false, -1381296674, SettingsButtonLambdas.freezeOrderButton);
        sortByPriorityContent = new LoweredComposableLambda(false, 1755432412, SettingsButtonLambdas.sortByPriorityButton);
        nameLabelContent = new LoweredComposableLambda(false, 1292010049, FormHintComposable.NameLabel);
        ageLabelContent = new LoweredComposableLambda(false, -818602966, FormHintComposable.AgeLabel);
        personalityHintContent = new LoweredComposableLambda(false, 1634428069, FormHintComposable.PersonalityHint);
        customToneHintContent = new LoweredComposableLambda(false, -1853981106, FormHintComposable.CustomToneHint);
        // backgroundItem has index 0, the first text case, even though its wrapper is declared
        // near the end.
        backgroundContent = new LoweredComposableLambda(false, -2024820563, SettingsComposable.backgroundItem);
        cancelTextDialogContent = new LoweredComposableLambda(false, -1496627289, SettingsButtonLambdas.dialogCancelButton);
        saveDialogContent = new LoweredComposableLambda(false, 1254791124, SettingsButtonLambdas.dialogSaveButton);
    }
}
