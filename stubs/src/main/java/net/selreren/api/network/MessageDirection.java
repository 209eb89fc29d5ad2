// Stand-in for the mod's companion library (not available here): which way a message travels: server to client, or client to server.
package net.selreren.api.network;

public enum MessageDirection { CLIENTBOUND, SERVERBOUND }
