package inject

/**
 * The view-model builders of the booking module (app/di/modules), written as Dagger generates
 * them: a static provide method each, which the booking component (AppComponentImpl) calls.
 */
interface FragmentDependencyProvider
