// Stand-in for the mod's companion library (not available here): which way a message travels.
package net.selreren.api.network;

public enum MessageDirection {
    /** Server to client. */
    CLIENTBOUND,
    /** Client to server. */
    SERVERBOUND
}
