/*
 * Checks the static helpers of WeaponSystem, WallSystem and MovementSystem against a plain
 * TeamRobot whose peer is a dynamic proxy. The proxy notes in peerCalls the single Double argument
 * of each call, keyed by method name, and answers double-returning methods from peerValues, with
 * 0.0 for unset names. givePeer runs before every test to install the proxy and set the field
 * size. Each helper then sets position or gun heat, calls a helper and reads back what it sent to
 * the peer.
 */
package ss2010.MadeInChina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import robocode.ScannedRobotEvent;
import robocode.TeamRobot;
import robocode.robotinterfaces.peer.IBasicRobotPeer;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

/** The rules the robots rest on, without a battle: the robot's peer only answers peerValues and notes its calls. */
public class RulesTest {

    Map<String, Double> peerValues = new HashMap<>();
    Map<String, Double> peerCalls = new HashMap<>();
    TeamRobot bot = new TeamRobot();
    ScannedRobotEvent duck = new ScannedRobotEvent("sample.SittingDuck", 100, 0, 100, 0, 0, false);

    @Before
    public void givePeer() {
        bot.setPeer((IBasicRobotPeer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ITeamRobotPeer.class}, (proxy, method, args) -> {
                    // A call like setFire(2.0) is stored as "setFire" mapped to 2.0; a later call
                    // with the same name overwrites it.
                    if (args != null && args.length == 1 && args[0] instanceof Double) {
                        peerCalls.put(method.getName(), (Double) args[0]);
                    }
                    return method.getReturnType() == double.class ? peerValues.getOrDefault(method.getName(), 0.0) : null;
                }));
        peerValues.put("getBattleFieldWidth", 800.0);
        peerValues.put("getBattleFieldHeight", 600.0);
    }

    @Test
    public void calculateAngleBringsAnglesIntoHalfOpenRange() {
        // The cases expect results in (-180, 180]: -180 becomes 180, -190 becomes 170 and 630
        // becomes -90.
        assertEquals(90, WeaponSystem.calculateAngle(90), 0);
        assertEquals(180, WeaponSystem.calculateAngle(180), 0);
        assertEquals(180, WeaponSystem.calculateAngle(-180), 0);
        assertEquals(170, WeaponSystem.calculateAngle(-190), 0);
        assertEquals(-90, WeaponSystem.calculateAngle(630), 0);
    }

    double firePower(double distance, double gunHeat) {
        // Clearing first makes a missing setFire read as 0, meaning no shot this time.
        peerCalls.clear();
        peerValues.put("getGunHeat", gunHeat);
        WeaponSystem.tar(bot, new ScannedRobotEvent("sample.SittingDuck", 100, 0, distance, 0, 0, false));
        return peerCalls.getOrDefault("setFire", 0.0);
    }

    @Test
    public void tarFiresHarderTheCloserTheTargetAndNotWhileTheGunIsHot() {
        // The cases expect power 2 below 200, 1 from 200 to below 400 and 0.1 from 400, and no
        // shot at gun heat 0.5.
        assertEquals(2, firePower(199, 0), 0);
        assertEquals(1, firePower(200, 0), 0);
        assertEquals(1, firePower(399, 0), 0);
        assertEquals(0.1, firePower(400, 0), 0);
        assertEquals(0, firePower(100, 0.5), 0);
    }

    boolean wallDistanceAt(double x, double y) {
        peerValues.put("getX", x);
        peerValues.put("getY", y);
        return WallSystem.wallDistance(bot, duck);
    }

    @Test
    public void wallDistanceIsFalseWithinAFifteenthOfTheFieldFromAnyWall() {
        assertTrue(wallDistanceAt(400, 300));
        // A fifteenth of 800 is about 53.3, so x 53 and 747 are too close; a fifteenth of 600 is
        // 40, so y 39 and 561 are too close.
        assertFalse(wallDistanceAt(53, 300));
        assertFalse(wallDistanceAt(747, 300));
        assertFalse(wallDistanceAt(400, 39));
        assertFalse(wallDistanceAt(400, 561));
    }

    @Test
    public void chDirReversesTheMoveOfDef() {
        // chDir takes no robot, so the direction it flips is kept in MovementSystem itself and
        // shows up in the next def call.
        MovementSystem.def(bot, duck);
        double before = peerCalls.get("setMove");
        MovementSystem.chDir();
        MovementSystem.def(bot, duck);
        assertEquals(-before, peerCalls.get("setMove"), 0);
    }
}
