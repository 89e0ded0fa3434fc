// Stand-in for the monitoring SDK's session state (not carried by the project): the value
// app.session.SessionHolder keeps. No member is read.
package app.state

class SessionState
