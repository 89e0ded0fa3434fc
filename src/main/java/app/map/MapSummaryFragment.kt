/*
 * Concrete map summary fragment that uses MapBaseFragment's behaviour unchanged.
 */
package app.map

class MapSummaryFragment : MapBaseFragment()
