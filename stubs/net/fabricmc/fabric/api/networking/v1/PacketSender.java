// Stand-in for Fabric API's PacketSender; the stand-in's client has no one to answer.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
