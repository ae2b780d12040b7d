/*
 * A shared stateless success handler for sendVoiceCaptcha. Each emitted Boolean triggers the
 * voice-call hint toast, whatever its value.
 */
package com.lorravo.yuki.model2;

final class VoiceCodeHintAction implements rx.functions.Action1 {
    private static final VoiceCodeHintAction INSTANCE = new VoiceCodeHintAction();

    private VoiceCodeHintAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        LoginPresenter.showVoiceCodeHint((Boolean) arg);
    }
}
