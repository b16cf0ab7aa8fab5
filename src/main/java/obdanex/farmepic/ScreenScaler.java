package obdanex.farmepic;

public class ScreenScaler {

	// scales a width given for a 480 px wide reference screen
	float w_f(float a) {
		return (a / 480 * Av.screenW);
	}

	// scales a height given for a 740 px high reference screen
	float h_f(float a) {
		return (a / 740 * Av.screenH);
	}

}
