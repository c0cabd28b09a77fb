// Stand-in for FML's FMLCommonSetupEvent, posted on the mod bus after registration. Work passed to
// enqueueWork goes to the loader's executor, which runs it on the loading thread after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final Executor mainThread;

	public FMLCommonSetupEvent(Executor mainThread) {
		this.mainThread = mainThread;
	}

	public CompletableFuture<Void> enqueueWork(Runnable work) {
		return CompletableFuture.runAsync(work, mainThread);
	}
}
