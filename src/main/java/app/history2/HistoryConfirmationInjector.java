/*
 * Lets the generated fragment component fill in a HistoryConfirmationFragment's dependencies.
 */
package app.history2;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryConfirmationFragment;

public interface HistoryConfirmationInjector {
    void inject(HistoryConfirmationFragment historyConfirmationFragment);
}
