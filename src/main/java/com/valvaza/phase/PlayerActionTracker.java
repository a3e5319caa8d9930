package com.valvaza.phase;

/**
 * Tracks specific player actions to trigger Jerry's reactions.
 */
public class PlayerActionTracker {
    
    /**
     * One shared tracker, created on first use and never replaced. reset() clears its state.
     */
    private static PlayerActionTracker instance;
    
    // Counters
    private int blocksPlaced = 0;
    private int blocksBroken = 0;
    
    // Flags - one-time triggers (cleared by reset)
    private boolean placed25Triggered = false;
    private boolean broken100Triggered = false;
    private boolean broken500Triggered = false;
    
    // Pending message to display
    private String pendingMessage = null;
    
    public static PlayerActionTracker getInstance() {
        if (instance == null) {
            instance = new PlayerActionTracker();
        }
        return instance;
    }
    
    /**
     * Reset all counters and triggers.
     */
    public void reset() {
        blocksPlaced = 0;
        blocksBroken = 0;
        placed25Triggered = false;
        broken100Triggered = false;
        broken500Triggered = false;
        pendingMessage = null;
    }
    
    /**
     * Called when player places a block
     */
    public void onBlockPlaced() {
        blocksPlaced++;
        
        // Fires once, on the 25th placement. Later placements add nothing until reset().
        if (blocksPlaced >= 25 && !placed25Triggered) {
            placed25Triggered = true;
            pendingMessage = Lang.t(
                "What are you building? Will you show me? :)",
                "Что ты строишь? Покажешь? :)"
            );
        }
    }
    
    /**
     * Called when player breaks a block
     */
    public void onBlockBroken() {
        blocksBroken++;
        
        // Counts rise by one from zero, so the 100 message always fires first. The else-if sets at
        // most one message per break.
        if (blocksBroken >= 500 && !broken500Triggered) {
            broken500Triggered = true;
            pendingMessage = "You don't want to §chide§r from me, do you?";
        } else if (blocksBroken >= 100 && !broken100Triggered) {
            broken100Triggered = true;
            pendingMessage = Lang.t(
                "Trying to craft something? Well, let's see :)",
                "Хочешь что-то смастерить? Ну посмотрим :)"
            );
        }
    }
    
    /**
     * Get and clear pending message (null if none)
     */
    public String consumePendingMessage() {
        // Returns each message once. A trigger that fires before consumption overwrites the
        // earlier message.
        String msg = pendingMessage;
        pendingMessage = null;
        return msg;
    }
    
    public int getBlocksPlaced() { return blocksPlaced; }
    public int getBlocksBroken() { return blocksBroken; }
}
