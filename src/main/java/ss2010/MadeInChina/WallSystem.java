package ss2010.MadeInChina;

import robocode.ScannedRobotEvent;
import robocode.TeamRobot;

public class WallSystem {

    public static boolean wallDistance(TeamRobot bot, ScannedRobotEvent e){
        double bfw = bot.getBattleFieldWidth();
        double bfh = bot.getBattleFieldHeight();

        double x = bot.getX();
        double y = bot.getY();

        double locationy = bfh - ( bfh / 15 ) ;
        double locationx = bfw - ( bfw / 15 ) ;

        int a = (x >= (bfw / 15))?1:0;
        int b = (x <= (locationx))?1:0;
        int c = (y >= (bfh / 15))?1:0;
        int d = (y <= (locationy))?1:0;

        boolean xf = ((((a==b)?1:0) == c)?1:0) == d;

        return xf;
    }


    public static void dir(TeamRobot bot, ScannedRobotEvent e, int counter){
        int index = 0;

        if( !wallDistance(bot, e) ){
            MovementSystem.chDir();
            if( counter == 0)index = 1;
            else if( counter == 1) index = 2;
        }

    }

}
