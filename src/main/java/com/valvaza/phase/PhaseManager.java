package com.valvaza.phase;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

/**
 * Manages Jerry's psychological phases based on time in world.
 */
public class PhaseManager extends class_18 {
    
    // Phase thresholds (in ticks)
    private static final long PHASE_1_START = 3600L;    // 3 minutes
    private static final long PHASE_2_START = 9600L;    // 8 minutes
    private static final long PHASE_3_START = 18000L;   // 15 minutes
    
    /**
     * Counts only the ticks where tick() runs while active and Jerry is alive.
     */
    private long ticksInWorld = 0L;
    private int currentPhase = 0;
    private boolean active = false;
    private boolean privacyMode = true;
    private boolean jerryDead = false;
    
    // Client-side instance
    private static PhaseManager clientInstance;
    
    public PhaseManager() {
        super();
    }
    
    /**
     * Only three fields are read back. An instance from the constructor starts inactive, while a
     * loaded one starts active.
     */
    public static PhaseManager fromNbt(class_2487 nbt) {
        PhaseManager manager = new PhaseManager();
        manager.ticksInWorld = nbt.method_10537("TicksInWorld");  // getLong
        manager.currentPhase = nbt.method_10550("Phase");  // getInt
        manager.jerryDead = nbt.method_10577("JerryDead");  // getBoolean
        // A loaded state is always active; privacyMode keeps its default
        manager.active = true;
        return manager;
    }
    
    @Override
    public class_2487 method_75(class_2487 nbt) {  // writeNbt
        // Keys must match those read in fromNbt, or saved progress is not read back.
        nbt.method_10544("TicksInWorld", ticksInWorld);  // putLong
        nbt.method_10569("Phase", currentPhase);  // putInt
        nbt.method_10556("JerryDead", jerryDead);  // putBoolean
        // active/privacyMode are not saved to disk
        return nbt;
    }
    
    /**
     * State lives in the overworld under "valvaza_phase". Renaming the key leaves earlier saves
     * unread.
     */
    public static PhaseManager getServerInstance(MinecraftServer server) {
        // getWorld(OVERWORLD).getPersistentStateManager().getOrCreate(...)
        return server.method_3847(class_1937.field_25179).method_17983()
            .method_17924(
                PhaseManager::fromNbt,
                PhaseManager::new,
                "valvaza_phase"
            );
    }
    
    public static PhaseManager getClientInstance() {
        if (clientInstance == null) {
            clientInstance = new PhaseManager();
        }
        return clientInstance;
    }
    
    /**
     * Replace the client-side instance with a fresh one.
     */
    public static void resetClient() {
        clientInstance = new PhaseManager();
    }
    
    public void reset() {
        // No-op; client resets its instance via resetClient() instead
    }
    
    public void setActive(boolean active) {
        this.active = active;
    }
    
    public boolean isActive() {
        return active;
    }
    
    public void setPrivacyMode(boolean privacy) {
        this.privacyMode = privacy;
    }
    
    public boolean isPrivacyMode() {
        return privacyMode;
    }
    
    public void setJerryDead(boolean dead) {
        this.jerryDead = dead;
        // Marked dirty at once so a death is stored with the next save.
        method_80();  // markDirty
    }
    
    public boolean isJerryDead() {
        return jerryDead;
    }
    
    public void tick() {
        // While Jerry is dead or the state is inactive, the tick count and phase stay frozen.
        if (!active || jerryDead) {
            return;
        }
        
        ticksInWorld++;
        
        // Update phase based on time
        if (ticksInWorld >= PHASE_3_START) {
            currentPhase = 3;
        } else if (ticksInWorld >= PHASE_2_START) {
            currentPhase = 2;
        } else if (ticksInWorld >= PHASE_1_START) {
            currentPhase = 1;
        } else {
            currentPhase = 0;
        }
        
        // Mark dirty periodically
        if (ticksInWorld % 600 == 0) {  // Every 30 seconds
            method_80();  // markDirty
        }
    }
    
    // Force a phase and tick count
    public void forcePhase(int phase, long ticks) {
        // Pass a matching tick count, e.g. phase 2 with 9600, or tick() moves the phase to the one
        // the count implies.
        this.currentPhase = phase;
        this.ticksInWorld = ticks;
        this.jerryDead = false;
        this.active = true;
        method_80();  // markDirty
    }
    
    // Getters
    public int getPhase() {
        // -1 marks a dead Jerry. JerryDialogue maps it to the phase 0 lines and interval.
        return jerryDead ? -1 : currentPhase;
    }
    
    public long getTicksInWorld() {
        return ticksInWorld;
    }
    
    /**
     * Sync client-side instance from server packet
     */
    public void syncToClient(int phase, long ticks, boolean dead) {
        this.currentPhase = phase;
        this.ticksInWorld = ticks;
        this.jerryDead = dead;
        // Makes the client copy active, so its own tick() would keep counting from the synced
        // value.
        this.active = true;
    }
    
    /**
     * Get entity name based on phase
     */
    public String getEntityName() {
        // Uses currentPhase even when Jerry is dead, unlike getPhase.
        switch (currentPhase) {
            case 0: return "Jerry";
            case 1: return "Jerry";
            case 2: return "Jer§k##§ry";
            case 3: return "Jer%&$?";
            default: return "Jerry";
        }
    }
    
    /**
     * Get text color based on phase
     */
    public String getNameColor() {
        switch (currentPhase) {
            case 0: return "§a";  // Green
            case 1: return "§e"; // Yellow/Gold
            case 2: return "§c"; // Red
            case 3: return "§4"; // Dark Red
            default: return "§a";
        }
    }
    
    public boolean isBloodRain() {
        // Both effects stop once Jerry is dead, whatever the phase.
        return currentPhase >= 2 && !jerryDead;
    }
    
    public boolean areMobsHostile() {
        return currentPhase >= 3 && !jerryDead;
    }
}
