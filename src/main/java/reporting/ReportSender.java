/*
 * An empty class that carries no state or behavior.
 */
package reporting;

public class ReportSender {
}
