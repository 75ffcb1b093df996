// Stand-in for App Inventor's EventDispatcher: hands a component's events to the dispatchers
// that registered for them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class EventDispatcher {
  /** For each dispatcher, the (component name, event name) pairs it registered. */
  private static final LinkedHashMap<HandlesEventDispatching, LinkedHashSet<List<String>>> registrations =
      new LinkedHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations.computeIfAbsent(dispatcher, key -> new LinkedHashSet<>()).add(List.of(componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registrations.get(dispatcher).remove(List.of(componentName, eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to each dispatcher under each component name it registered for the event,
   * then to its dispatchGenericEvent; true when a handler took it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (HandlesEventDispatching dispatcher : new ArrayList<>(registrations.keySet())) {
      boolean handledHere = false;
      for (List<String> registration : new ArrayList<>(registrations.get(dispatcher))) {
        if (registration.get(1).equals(eventName)
            && dispatcher.dispatchEvent(component, registration.get(0), eventName, args)) {
          handledHere = true;
        }
      }
      dispatcher.dispatchGenericEvent(component, eventName, !handledHere, args);
      handled |= handledHere;
    }
    return handled;
  }
}
