/*
 * Sends the province, city and district to the weather API through NET() and publishes the result
 * as one text line on LiveData that the camera screen observes. Only the success callback
 * publishes, and LiveData.setValue is main-thread only, so it relies on the listener running on
 * the main thread.
 */
package com.zalvavo.module_camera_water;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.WeatherResponse;
import com.zalvavo.module_comm.net.NetRequestListener;

import java.util.HashMap;
import java.util.Map;

public class WaterCameraViewModel extends CommViewModel {
    private final MutableLiveData<String> _weatherInfo = new MutableLiveData<>();

    public MutableLiveData<String> weatherInfo() {
        return _weatherInfo;
    }

    public void getWeather(String province, String city, String district) {
        Map<String, String> params = new HashMap<>();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        NET().getWeather(params, new NetRequestListener<WeatherResponse>() {
            @Override
            public void onSuccess(WeatherResponse data) {
                // Joins the condition text and temperature with two spaces: text "Sunny" and temp
                // "20" become "Sunny  20℃".
                String info = data.getNow().getText() + "  " + data.getNow().getTemp() + "℃";
                _weatherInfo.setValue(info);
            }
        });
    }
}
