/*
 * A click handler that does nothing, used by the names screen's continue button.
 */
package app.cardentry

public object NoOpNamesAction : Function0<Unit> {
  public override operator fun invoke(): Unit {
  }
}
