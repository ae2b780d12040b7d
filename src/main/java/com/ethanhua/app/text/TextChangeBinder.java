/*
 * Turns the three TextWatcher callbacks into TextChangeEvent values and passes each one to its own
 * command.
 */
package com.ethanhua.app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ethanhua.app.action.GuardedAction;

/**
 * Forwards a text view's changes to view model commands.
 */
public class TextChangeBinder {

    /**
     * Adds a watcher that executes each non-null command with the change; afterTextChanged reports
     * the whole text with start and counts 0.
     */
    public static void bindTextChanges(TextView view,
                                       final GuardedAction<TextChangeEvent> beforeCommand,
                                       final GuardedAction<TextChangeEvent> onCommand,
                                       final GuardedAction<TextChangeEvent> afterCommand) {
        // addTextChangedListener adds a watcher rather than replacing one, so binding twice to one
        // view runs every command twice.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeCommand != null) {
                    // Here before holds the number of characters about to be replaced and count
                    // holds the length of the new text. Replacing "ab" with "xyz" at 0 gives start
                    // 0, before 2, count 3.
                    beforeCommand.execute(new TextChangeEvent(s, start, count, after));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onCommand != null) {
                    onCommand.execute(new TextChangeEvent(s, start, before, count));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterCommand != null) {
                    // s is the live Editable, so a command that keeps the event sees later edits
                    // in its text.
                    afterCommand.execute(new TextChangeEvent(s, 0, 0, 0));
                }
            }
        });
    }

    /**
     * The fields are final, and text is the same object the watcher received.
     */
    public static class TextChangeEvent {
        public final CharSequence text;
        public final int start;
        public final int before;
        public final int count;

        public TextChangeEvent(CharSequence text, int start, int before, int count) {
            this.text = text;
            this.start = start;
            this.before = before;
            this.count = count;
        }
    }
}
