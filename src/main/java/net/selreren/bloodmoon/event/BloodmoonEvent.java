/*
 * Event types with empty start and end subclasses that mark when a blood moon begins and when it
 * ends; they carry no data.
 */
package net.selreren.bloodmoon.event;

import net.selreren.api.multiplatform.event.ObliviousEvent;

public class BloodmoonEvent extends ObliviousEvent {

    public static class BloodmoonStartEvent extends BloodmoonEvent {
        public BloodmoonStartEvent() {
        }
    }

    public static class BloodmoonEndEvent extends BloodmoonEvent {
        public BloodmoonEndEvent() {
        }
    }
}
