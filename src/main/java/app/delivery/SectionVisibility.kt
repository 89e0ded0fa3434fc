package app.delivery

/** Posted once both addresses are set, so the form's route section can be shown. */
class SectionVisibility
