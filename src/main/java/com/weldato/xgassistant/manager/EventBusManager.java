package com.weldato.xgassistant.manager;

import cn.salesuite.saf.eventbus.EventBus;

/**
 * EventBus manager
 */
public final class EventBusManager {
	/**
	 * application bus
	 */
	private static final EventBus EVENT_BUS = new EventBus();

	/**
	 * @return application bus
	 */
	public static EventBus getInstance() {
		// The same bus instance is returned for the whole process, so posters and subscribers must
		// both obtain it here to see each other's events.
		return EVENT_BUS;
	}
}
