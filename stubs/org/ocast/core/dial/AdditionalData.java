// Stand-in for the cast SDK's extra DIAL data a driver may take on connect.
package org.ocast.core.dial;

public class AdditionalData {
}
