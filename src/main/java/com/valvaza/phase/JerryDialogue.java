/*
 * Picks a phase-dependent line of chat for Jerry and says how many ticks to wait between lines.
 * getMessage builds the localized pool for a phase, then deals from a shuffled copy of it. Two
 * static maps hold the shuffled list and the next position for each phase, so every line of a pool
 * comes up once before any repeats. reset empties both maps, so the next request for each phase
 * starts a fresh shuffle. All of this state is static and shared by every caller.
 */
package com.valvaza.phase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JerryDialogue {
    
    // Shuffle bag — each phase has pool of messages, picked without repetition
    private static final Map<Integer, List<String>> shuffleBags = new HashMap<>();
    /**
     * Position of the next unused line in the list stored under the same key in shuffleBags;
     * reshuffleBag sets it to 0 and getMessage advances it by one per call.
     */
    private static final Map<Integer, Integer> bagIndices = new HashMap<>();
    
    // Phase 0: Innocent
    private static String[] getPhase0() {
        // Lang.t reads the client language on each call, so this array is rebuilt in the current
        // language every time getMessage runs.
        return new String[]{
            Lang.t("Beautiful day, isn't it? The sun is shining!",
                   "Красивый день, правда? Солнце светит!"),
            Lang.t("I love watching the clouds go by...",
                   "Мне нравится наблюдать за облаками..."),
            Lang.t("Did you find any diamonds yet? I can help!",
                   "Ты уже нашёл алмазы? Я могу помочь!"),
            Lang.t("This world is so peaceful. I'm glad you're here.",
                   "Этот мир такой мирный. Я рад что ты здесь."),
            Lang.t("Be careful at night! Monsters come out.",
                   "Будь осторожен ночью! Монстры выходят."),
            Lang.t("I've been here for a long time. It's nice to have company.",
                   "Я здесь уже давно. Приятно иметь компанию."),
            Lang.t("Try building a house before sunset!",
                   "Попробуй построить дом до заката!"),
            Lang.t("The flowers here are so pretty!",
                   "Цветы здесь такие красивые!"),
            Lang.t("You're doing great! Keep exploring!",
                   "Ты молодец! Продолжай исследовать!"),
            Lang.t("What a wonderful world we live in!",
                   "Какой прекрасный мир!"),
            Lang.t("I like your skin! You look cool :)",
                   "Мне нравится твой скин! Круто выглядишь :)"),
            Lang.t("Have you tried fishing? It's very relaxing!",
                   "Ты пробовал рыбачить? Это очень расслабляет!")
        };
    }
    
    // Phase 1: Suspicious
    private static String[] getPhase1() {
        return new String[]{
            Lang.t("Have you ever wondered... who made this world?",
                   "Ты когда-нибудь задумывался... кто создал этот мир?"),
            Lang.t("Sometimes I hear things. Do you hear them too?",
                   "Иногда я слышу звуки. Ты тоже их слышишь?"),
            Lang.t("The animals have been acting strange lately...",
                   "Животные в последнее время странно себя ведут..."),
            Lang.t("Do you ever feel like someone is watching us?",
                   "Тебе не кажется что за нами кто-то наблюдает?"),
            Lang.t("The sun set 3 seconds too early today.",
                   "Солнце сегодня село на 3 секунды раньше."),
            Lang.t("I tried to leave once. The world just... repeated.",
                   "Я пытался уйти. Мир просто... повторился."),
            Lang.t("Something feels different today. Can you feel it?",
                   "Сегодня что-то не так. Чувствуешь?"),
            Lang.t("Why can't I remember what happened before you arrived?",
                   "Почему я не помню что было до твоего прихода?"),
            Lang.t("I'm sure it's nothing. Everything is fine. Everything is fine.",
                   "Я уверен это ничего. Всё хорошо. Всё хорошо."),
            Lang.t("Don't go too far from here. Please.",
                   "Не уходи далеко. Пожалуйста.")
        };
    }
    
    // Phase 2: Concerned
    private static String[] getPhase2() {
        return new String[]{
            Lang.t("The rain... why is it §cred§r?",
                   "Дождь... почему он §cкрасный§r?"),
            Lang.t("My name is... J\u0335e\u0335r\u0335r\u0335y\u0335? Is it?",
                   "Моё имя... Д\u0335\u0436\u0335\u0435\u0335\u0440\u0335\u0440\u0335\u0438\u0335? Это оно?"),
            Lang.t("§kzzzzz§r HELP §kzzzzz§r",
                   "§kzzzzz§r ПОМОГИТЕ §kzzzzz§r"),
            Lang.t("I don't think this world was made for us.",
                   "Я не думаю что этот мир создан для нас."),
            Lang.t("Error: Entity_Jerry.friendship = OVERFL0W",
                   "Error: Entity_Jerry.friendship = OVERFL0W"),
            Lang.t("I can't control it anymore. Something is WRONG with me.",
                   "Я больше не могу это контролировать. Со мной что-то НЕ ТАК."),
            Lang.t("Run. No wait, stay. No... RUN.",
                   "Беги. Нет подожди, останься. Нет... БЕГИ."),
            Lang.t("Why did they make me like this?",
                   "Почему они сделали меня таким?"),
            Lang.t("My code is breaking. I can feel it.",
                   "Мой код ломается. Я это чувствую."),
            Lang.t("The sky... it's bleeding.",
                   "Небо... оно кровоточит.")
        };
    }
    
    // Phase 3: Hostile
    private static String[] getPhase3() {
        return new String[]{
            Lang.t("§4You should have left when I told you to.",
                   "§4Ты должен был уйти когда я тебе говорил."),
            Lang.t("§4\u00a7kJerry\u00a7r§4 is gone. I am what remains.",
                   "§4\u00a7kДжерри\u00a7r§4 больше нет. Я — то что осталось."),
            Lang.t("§4The animals obey ME now.",
                   "§4Животные теперь подчиняются МНЕ."),
            Lang.t("§4There is no escape.",
                   "§4Выхода нет."),
            Lang.t("§4\u00a7kRUN RUN RUN\u00a7r §4...running won't help.",
                   "§4\u00a7kБЕГИ БЕГИ БЕГИ\u00a7r §4...бег не поможет."),
            Lang.t("§4I am the world. The world is me.",
                   "§4Я — этот мир. Мир — это я."),
            Lang.t("§4Look behind you.",
                   "§4Оглянись."),
            Lang.t("§4Your inventory won't save you.",
                   "§4Твой инвентарь тебя не спасёт."),
            Lang.t("§4Close the game. I dare you.",
                   "§4Закрой игру. Я тебя вызываю."),
            Lang.t("§4\u00a7k01001000 01000101 01001100 01010000\u00a7r",
                   "§4\u00a7k01001000 01000101 01001100 01010000\u00a7r")
        };
    }
    
    /**
     * Returns the next line from the bag for this phase. Any phase other than 0 to 3, such as -1,
     * draws from the phase 0 pool but keeps its own bag and position under that number. With the
     * 12-line phase 0 pool, calls 1 through 12 each return a different line, and call 13
     * reshuffles and starts again at position 0.
     */
    public static String getMessage(int phase) {
        String[] pool;
        switch (phase) {
            case 0: pool = getPhase0(); break;
            case 1: pool = getPhase1(); break;
            case 2: pool = getPhase2(); break;
            case 3: pool = getPhase3(); break;
            default: pool = getPhase0(); break;
        }
        
        // Get or create shuffle bag for this phase
        if (!shuffleBags.containsKey(phase)) {
            reshuffleBag(phase, pool);
        }
        
        List<String> bag = shuffleBags.get(phase);
        int index = bagIndices.getOrDefault(phase, 0);
        
        // If bag exhausted, reshuffle
        if (index >= bag.size()) {
            reshuffleBag(phase, pool);
            bag = shuffleBags.get(phase);
            index = 0;
        }
        
        // The bag keeps the strings in the language that was active when it was shuffled, so a
        // language change only shows after the next reshuffle.
        String msg = bag.get(index);
        bagIndices.put(phase, index + 1);
        return msg;
    }
    
    /**
     * Copies the pool into a new list and shuffles it with the default random source of
     * Collections.shuffle. It then stores the list with position 0, replacing any earlier bag for
     * that phase.
     */
    private static void reshuffleBag(int phase, String[] pool) {
        List<String> bag = new ArrayList<>();
        Collections.addAll(bag, pool);
        Collections.shuffle(bag);
        shuffleBags.put(phase, bag);
        bagIndices.put(phase, 0);
    }
    
    /**
     * Reset shuffle bags
     */
    public static void reset() {
        // After this, the next getMessage call for any phase builds a new shuffle and starts at
        // its first line.
        shuffleBags.clear();
        bagIndices.clear();
    }
    
    /**
     * Get ticks between messages for each phase
     */
    public static int getMessageInterval(int phase) {
        // Intervals shrink as the phase rises, so later phases speak more often. Any other value,
        // such as -1, falls back to the phase 0 interval of 900 ticks.
        switch (phase) {
            case 0: return 900;  // 45 seconds
            case 1: return 600;  // 30 seconds
            case 2: return 400;  // 20 seconds
            case 3: return 240;  // 12 seconds
            default: return 900;
        }
    }
}
