/*
 * A click handler that does nothing, used by the email screen's continue button.
 */
package app.cardentry

public object NoOpEmailAction : Function0<Unit> {
  public override operator fun invoke(): Unit {
  }
}
