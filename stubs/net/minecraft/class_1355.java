// Stand-in for Minecraft's GoalSelector (class_1355): the goals a mob holds, by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    public final List<class_1352> goals = new ArrayList<>();

    /**
     * The priority is ignored here, while Minecraft orders goals by it.
     */
    public void method_6277(int priority, class_1352 goal) { goals.add(goal); }
}
