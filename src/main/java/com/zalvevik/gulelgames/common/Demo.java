/*
 * Touch-handling stub: update reads the pending touch events and walks them by type, but every
 * branch is empty and draw renders nothing, so it has no visible effect.
 */
package com.zalvevik.gulelgames.common;

import com.zalvevik.framework.Graphics;
import com.zalvevik.framework.Input;
import com.zalvevik.gulelgames.Assets;

import java.util.List;

public class Demo {

		public void update() {
			
			try{
				List<Input.TouchEvent> touchEvents = Assets.samplegame.getInput().getTouchEvents();
				int len = touchEvents.size();
				for(int i = 0; i < len; i++) {
					Input.TouchEvent event = touchEvents.get(i);
					if(event.type == Input.TouchEvent.TOUCH_DOWN) {
					
					}
					if(event.type == Input.TouchEvent.TOUCH_DRAGGED){

					}
					if(event.type == Input.TouchEvent.TOUCH_UP) {

						}
				
				}
				
			}catch(Exception e){
				
			}
		}
	
	public void draw(Graphics g) {
		
	}
}
