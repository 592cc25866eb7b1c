/*
 * Runs real one-round Robocode battles on an 800 by 600 field and checks the robots' behaviour
 * only from outside. A listener adds each robot's console output to printed every turn and sums
 * into madeInChinaDamage the bullet damage of results whose team leader name starts with the
 * package prefix. Each test calls battle first and then asserts on these two fields; JUnit 4 makes
 * a new instance per test, so both start empty.
 */
package ss2010.MadeInChina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;

/** Real one-round battles in Robocode, the robots read from the classes folder (ROBOTPATH). */
public class BattleTest {

    Map<String, String> printed = new HashMap<>();
    int madeInChinaDamage = 0;

    void battle(String robots) {
        RobocodeEngine engine = new RobocodeEngine(new File("."));
        engine.addBattleListener(new BattleAdaptor() {
            @Override
            public void onTurnEnded(TurnEndedEvent event) {
                for (IRobotSnapshot robot : event.getTurnSnapshot().getRobots()) {
                    // Trailing non-word characters are cut from the name, so
                    // "ss2010.MadeInChina.C3PO*" is stored under "ss2010.MadeInChina.C3PO", the
                    // key the tests read.
                    String name = robot.getName().replaceAll("\\W*$", "");
                    // Each turn's output is appended to what was stored before, so the value is
                    // the robot's whole log for the battle.
                    printed.merge(name, robot.getOutputStreamSnapshot(), String::concat);
                }
            }

            @Override
            public void onBattleCompleted(BattleCompletedEvent event) {
                for (BattleResults result : event.getIndexedResults()) {
                    if (result.getTeamLeaderName().startsWith("ss2010.MadeInChina.")) {
                        madeInChinaDamage += result.getBulletDamage();
                    }
                }
            }
        });
        // The second argument makes runBattle wait until the battle is over, so the fields are
        // filled before the assertions run.
        engine.runBattle(new BattleSpecification(1, new BattlefieldSpecification(800, 600),
                engine.getLocalRepository(robots)), true);
        engine.close();
    }

    @Test
    public void r2d2AimsAndHitsSittingDuck() {
        battle("ss2010.MadeInChina.R2D2*,sample.SittingDuck");
        assertTrue(madeInChinaDamage > 0);
    }

    @Test
    public void c3poAttacksAfterThreeUnansweredRequests() {
        battle("ss2010.MadeInChina.C3PO*,sample.SittingDuck");
        // The limit of -1 keeps trailing empty pieces, so pieces minus one is the number of
        // occurrences: "aXbX" split on "X" gives 3 pieces, that is 2.
        assertEquals(3, printed.get("ss2010.MadeInChina.C3PO").split("Erbitte Ziel!", -1).length - 1);
        assertTrue(madeInChinaDamage > 0);
    }

    @Test
    public void teamC3poTakesR2d2sTarget() {
        battle("ss2010.MadeInChina.MadeInChina*,sample.SittingDuck,sample.Walls");
        // The (?s) flag lets "." match line breaks, because the log holds many lines.
        assertTrue(printed.get("ss2010.MadeInChina.R2D2").matches("(?s).*Sende Ziel sample\\.\\w.*"));
        assertTrue(printed.get("ss2010.MadeInChina.C3PO").matches("(?s).*R2D2 sagt: Neues Ziel ist sample\\.\\w.*"));
        assertTrue(madeInChinaDamage > 0);
    }
}
