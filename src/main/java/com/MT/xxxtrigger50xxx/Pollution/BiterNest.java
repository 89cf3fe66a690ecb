/*
 * Runs a spawner-block nest that keeps a target count per enemy type around itself and pays for
 * more enemies and new nests out of its SuperChunk's pollution. On each action call, it first
 * respawns missing enemies when a player is in range, or clears far ones otherwise. It then moves
 * pollution into storedPollution and, while expansion is open, into expansionPollution. Every 60th
 * call it either adds a defender or sends one to BiterAttack. Spawned entities carry "BITER-NEST"
 * metadata pointing at this nest, and killSpawnedBiter lowers the target so the dead one is not
 * replaced. The transient spawnedBiters and sc are rebuilt lazily after loading.
 */
package com.MT.xxxtrigger50xxx.Pollution;

import com.MT.triggersUtility.TUMaths;
import com.MT.xxxtrigger50xxx.Devices.Device;
import com.MT.xxxtrigger50xxx.MineMain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.metadata.FixedMetadataValue;

public class BiterNest extends Device {

	private static final long serialVersionUID = -5552409797254451315L;

	/**
	 * With realNest false the block is left as it is, but the nest is still registered with
	 * PollutionListener. The roster starts with a rollRange(3, 6) count of small biters. At
	 * evolution 15 or more, a roll of 25 or lower out of 0 to 99 turns it into a spitter nest
	 * holding small spitters instead.
	 */
	public BiterNest(Location l,boolean realNest) {
		super(l);
		setMaterial("SPAWNER");
		deviceName = "Biter Nest";
		setActionTimer(1);
		setOpenable(false);
		setStoreForm(false);
		setPollutionGen(100);
		
		PollutionListener.spawnNest(getLocation());
		if(realNest) {
			getLocation().getBlock().setType(Material.SPAWNER);
		}
		SuperChunk sc = SuperChunk.getSuperChunk(getLocation());
		nestBiters.put("Small Biter", TUMaths.rollRange(3, 6));

		if(sc.getEvolutionPercent() >= 15) {
			if(TUMaths.rollRange(0, 99) <= 25) {
				nestType = "Spitter";
				nestBiters.put("Small Spitter", TUMaths.rollRange(2, 5));
				nestBiters.remove("Small Biter");
			}
		}
		
	}

	/**
	 * Pollution drained from the chunk and spent by getSpawnedType on new defenders.
	 */
	private int storedPollution = 0;
	/**
	 * Saved toward MineMain.nestExpansionPrice; a successful expansion subtracts the price and
	 * leaves the rest.
	 */
	private int expansionPollution = 0;

	@Override
	public ArrayList<String> stackDescription() {
		ArrayList<String> l = new ArrayList<String>();
		l.add("- This creates and spawns biters!");
		return l;
	}

	@Override
	public void updateUI() {
	}

	/**
	 * Counts action calls and is reset at 60.
	 */
	private int spawnCoolDown = 0;

	// the biters that have spawned from this nest and are alive
	private transient HashSet<LivingEntity> spawnedBiters = new HashSet<LivingEntity>();
	// the biters that SHOULD be spawned around the nest
	private HashMap<String, Integer> nestBiters = new HashMap<String, Integer>();
	
	/**
	 * Set once this nest's own SuperChunk offers no nest spot; nothing in this class clears it
	 * again.
	 */
	private boolean localExpansionLocked = false;
	/**
	 * Set when the neighbour search finds no spot. This stops both expansion and the
	 * expansionPollution drain, and only a successful neighbour spawn clears it.
	 */
	private boolean nearbyExpansionLocked = false;
	
	private String nestType = "Biter";
	private transient SuperChunk sc;
	
	@SuppressWarnings("deprecation")
	@Override
	public void action() {
		// Transient fields come back null after deserialization.
		if(spawnedBiters == null) spawnedBiters = new HashSet<LivingEntity>();
		
		if(TUMaths.isPlayerNearby(getLocation(), MineMain.farDistance)) {
			spawnRandomParticles(getLocation(), 7, 50);
		}
		// Beyond twice distantDistance, derenderBiters(false) removes only tracked entities with
		// no player within 48 blocks.
		if(TUMaths.isPlayerNearby(getLocation(), MineMain.distantDistance*2)) {
	        World world = getLocation().getWorld();
	        
			for(String biter : new ArrayList<String>(nestBiters.keySet())) {
				// the amount of biters of this type that should be spawned minus the amount of biters of this type currently spawned
				int needSpawning = nestBiters.get(biter) - getSpawnedCount(biter);
				if(needSpawning > 0) {
					//spawn this much
					for(int i = 0; i < needSpawning; i++) {
						Location spawnLocation = TUMaths.getRandomLocationAroundLocation(getLocation(), 7);
						// The random spot is lifted two blocks above the highest block at that
						// column, then centred.
						spawnLocation = world.getHighestBlockAt(spawnLocation).getLocation().add(0, 2, 0);
						spawnLocation = TUMaths.centerLocation(spawnLocation, 0);
						LivingEntity lent = PollutionListener.spawnBiter(spawnLocation,biter);
						spawnedBiters.add(lent);
						lent.setMetadata("BITER-NEST", new FixedMetadataValue(MineMain.getPlugin(), this));
					}
				}
			}
			
		}
		
		else derenderBiters(false);
	
		if(sc == null) sc = SuperChunk.getSuperChunk(getLocation());
		// For example, chunk pollution 1000 moves 20 here and leaves 980. If expansion is open,
		// int(980 × 0.02) = 19 more then goes to expansionPollution.
		int pollToAdd = (int)(sc.getPollution()*0.02);
		if(pollToAdd > 0) {
			sc.setPollution(sc.getPollution() - pollToAdd);
			storedPollution += pollToAdd;
		}
		
        if (!nearbyExpansionLocked) {
            int expansionPrice = MineMain.nestExpansionPrice;
            // A price of -1 turns expansion off.
            if (expansionPrice != -1) {
                if (expansionPollution < expansionPrice) {
                    pollToAdd = (int) (sc.getPollution() * 0.02);
                    if (pollToAdd > 0) {
                        sc.setPollution(sc.getPollution() - pollToAdd);
                        expansionPollution += pollToAdd;
                    }
                } else {
                    // Local spots are tried first. If none is found, local is locked for good and
                    // neighbours without a pollution source are searched in the same call. The
                    // first one with a spot gets the nest and reopens the neighbour path.
                    if (!localExpansionLocked) {
                        Location possibleLocalExpansion = sc.getPossibleNestLocation(true);
                        if (possibleLocalExpansion != null) {
                        	TUMaths.dm("Local Expansion");
                            sc.attemptNestSpawn(true, true);
                            expansionPollution -= expansionPrice;
                        } else {
                            localExpansionLocked = true;
                        }
                    }
                    if (localExpansionLocked) {
                        nearbyExpansionLocked = true;
                        for (SuperChunk nearbySC : sc.getNeighbors(false)) {
                            if (!nearbySC.hasPollutionSource()) { 
                                Location possibleNearbyExpansion = nearbySC.getPossibleNestLocation(true);
                                if (possibleNearbyExpansion != null) {
                                    nearbySC.attemptNestSpawn(true, true);
                                    expansionPollution -= expansionPrice;
                                    nearbyExpansionLocked = false;
                                    TUMaths.dm("Nearby Expansion");
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

		spawnCoolDown++;
		if(spawnCoolDown >= 60) {
			spawnCoolDown = 0;
	
			int nestAmount = 0;
			for(String s : new ArrayList<String>(nestBiters.keySet())) nestAmount += nestBiters.get(s);
			
			// At or under the defender cap, one more defender of the type getSpawnedType can
			// afford is added to the targets, and nothing is added when it returns null. Over the
			// cap, a random type loses one from its target, its key is removed at zero, and that
			// type joins an attack.
			if(nestAmount <= MineMain.defenderBiters) {
				// local home defenders
				String spawnType = getSpawnedType();
				if(spawnType != null) {
					if(!nestBiters.containsKey(spawnType)) nestBiters.put(spawnType, 0);
					nestBiters.put(spawnType, nestBiters.get(spawnType)+1);
				}
			}else {
				// launch biter to attack

				ArrayList<String> types = new ArrayList<String>(nestBiters.keySet());
				Collections.shuffle(types);
				String type = types.get(0);
				nestBiters.put(type, nestBiters.get(type)-1);
				
				if(nestBiters.get(type) <= 0) nestBiters.remove(type);
				
				BiterAttack.joinAttack(getLocation(),type);
			}
		}
	}
	
	/**
	 * Removes a tracked biter and lowers its type's target by one, so it is not respawned.
	 */
	public void killSpawnedBiter(LivingEntity lent) {
		// Only entities this nest tracks count. The type comes from the first "MT-Biter" metadata
		// value, and the target may drop to zero or below with its key kept.
		if(spawnedBiters.contains(lent)) {
			spawnedBiters.remove(lent);
			String type = lent.getMetadata("MT-Biter").get(0).asString();
			if(nestBiters.containsKey(type)) nestBiters.put(type, nestBiters.get(type) - 1);
		}
	}
	
	private int getSpawnedCount(String type) {
		int i = 0;
		// Iterates a copy and counts an entity when its "MT-Biter" value contains the given type
		// text.
		for(LivingEntity lent : new HashSet<LivingEntity>(spawnedBiters)) {
			if(lent.hasMetadata("MT-Biter")) {
				if(lent.getMetadata("MT-Biter").get(0).asString().contains(type)) {
					i++;
				}
			}
		}
		return i;
	}

	@Override
	public void cleanup() {
		derenderBiters(true);
	}

	@Override
	public void onDeviceRemove() {
		// Force-removes every spawned entity, then unregisters the nest from PollutionListener and
		// from its SuperChunk.
		derenderBiters(true);
		PollutionListener.removeNest(getLocation());
		
		SuperChunk sc = SuperChunk.getSuperChunk(getLocation());
		
		sc.removeNestLocation(getLocation());
	}

	private void derenderBiters(boolean force) {
		if(spawnedBiters == null) spawnedBiters = new HashSet<LivingEntity>();
		for(LivingEntity lent : new HashSet<LivingEntity>(spawnedBiters)) {
			// With force false, entities with a player within 48 blocks are kept and stay tracked.
			if(TUMaths.isPlayerNearby(lent.getLocation(), 48) && !force) continue;
			lent.remove();
			spawnedBiters.remove(lent);
		}
	}

	
	/**
	 * Schedules one smoke puff per iteration within ±radius of center on each axis, raised two
	 * blocks. The delay grows every fifth iteration, so with times 50 it fires 4 puffs at tick 0,
	 * 5 on each of ticks 1 to 9, and 1 on tick 10.
	 */
	private static void spawnRandomParticles(Location center, int radius, int times) {
	    World world = center.getWorld();
	    if (world == null) return;

	    int counter = 0; // Counter to control delay
	    long delay = 0; // Initial delay in ticks
	    final Random random = new Random();
	    for (int i = 0; i < times; i++) {
	        counter++;
	        if (counter >= 5) {
	            counter = 0;
	            delay++;
	        }
	        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(MineMain.getPlugin(), new Runnable() {
	            @Override
	            public void run() {
	                double offsetX = (random.nextDouble() * 2 - 1) * radius;
	                double offsetY = (random.nextDouble() * 2 - 1) * radius;
	                double offsetZ = (random.nextDouble() * 2 - 1) * radius;

	                Location particleLocation = center.clone().add(offsetX, offsetY + 2, offsetZ);

	                world.spawnParticle(MineMain.version.getSmokeParticle(), particleLocation, 1, 0, 0, 0, 0.00001);
	            }
	        }, delay);
	    }
	}

	/**
	 * Tiers are checked cheapest first, and each met condition overwrites the last, so the dearest
	 * tier that storedPollution and evolution allow wins. Only that tier's price is deducted. For
	 * example, with biterPriceMP 1, 500 stored and evolution 20, a biter nest gets Medium Biter
	 * and keeps 140. Spitter nests need evolution 15 even for the small tier.
	 */
	private String getSpawnedType() {
		String type = null;
		
		int poll = storedPollution;
		int price = 0;
		
		SuperChunk sc = SuperChunk.getSuperChunk(getLocation());
		
		if(nestType.equals("Spitter")) {
			
			if (poll >= 280 * MineMain.biterPriceMP && sc.getEvolutionPercent() >= 15) {
				type = "Small Spitter";
				price = (int) (280 * MineMain.biterPriceMP);
			}
			if (poll >= 460 * MineMain.biterPriceMP && sc.getEvolutionPercent() >= 20) {
				type = "Medium Spitter";
				price = (int) (460 * MineMain.biterPriceMP);
			}
			if (poll >= 820 * MineMain.biterPriceMP && sc.getEvolutionPercent() >= 40) {
				type = "Big Spitter";
				price = (int) (820 * MineMain.biterPriceMP);
			}
			if (poll >= 1540 * MineMain.biterPriceMP && sc.getEvolutionPercent() >= 70) {
				type = "Behemoth Spitter";
				price = (int) (1540 * MineMain.biterPriceMP);
			}
		}else {
			if (poll >= 180 * MineMain.biterPriceMP) {
				type = "Small Biter";
				price = (int) (180 * MineMain.biterPriceMP);
			}
			if (poll >= 360 * MineMain.biterPriceMP && sc.getEvolutionPercent() >= 10) {
				type = "Medium Biter";
				price = (int) (360 * MineMain.biterPriceMP);
			}
			if (poll >= 720 * MineMain.biterPriceMP && sc.getEvolutionPercent() >= 30) {
				type = "Big Biter";
				price = (int) (720 * MineMain.biterPriceMP);
			}
			if (poll >= 1440 * MineMain.biterPriceMP && sc.getEvolutionPercent() >= 60) {
				type = "Behemoth Biter";
				price = (int) (1440 * MineMain.biterPriceMP);
			}
		}
		storedPollution -= price;
		
		return type;
	}

}
