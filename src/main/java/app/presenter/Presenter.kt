package app.presenter

/**
 * The view is set only between attachView and destroy. At any other time it is null, so subclasses
 * must null-check it.
 */
abstract class Presenter<T : Presenter.View2> {

  interface View2

  /** The name most presenters' views extend; the same contract as [View2]. */
  interface View : View2

  protected var view: T? = null

  open fun attachView(view: T) {
    this.view = view
  }

  /**
   * Drops the view reference so the presenter does not keep a destroyed view reachable.
   */
  open fun destroy() {
    view = null
  }
}
