// Stand-in for the monitoring SDK's event sink type (not carried by the project): what
// app.session.SessionHolder holds as its store. No member is called through it.
package app.session

interface EventSink
