// Stand-in for the Tapjoy SDK, which no registry serves here: an action that an event's content asks the app for.
package com.tapjoy;

public class TJEventRequest {
}
