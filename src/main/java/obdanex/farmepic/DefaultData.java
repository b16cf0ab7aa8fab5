/*
 * Static ids and two URL strings. The URLs are built once when the class loads, so later changes
 * to cid or pid_game do not reach them.
 */
package obdanex.farmepic;

public class DefaultData {

	public static int cid=10003;

	public static String pid_game = "807";
	
	public static String score_row = "10";

	public static String RateUrl ="http://www.gamestudio.example/wap/index.aspx?Cid="+DefaultData.cid+"&Appid="+DefaultData.pid_game;
	
	public static String defaultUrl ="http://www.gamestudio.example/wap/index.aspx?Cid="+DefaultData.cid;
	

}
