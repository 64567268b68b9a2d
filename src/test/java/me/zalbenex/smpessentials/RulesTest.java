/*
 * Checks each world and player rule by firing the matching event and reading whether the plugin
 * cancelled it, or what it changed. Most rules are switched with setters directly, but phantom
 * spawning goes through the menu so that its button is checked too.
 */
package me.zalbenex.smpessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedEnterEvent.BedEnterResult;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerPortalEvent.TeleportCause;
import org.junit.jupiter.api.Test;

class RulesTest extends PluginTest {
    LivingEntity zombie() {
        // A fresh zombie in the first world, used as the mob in the damage, targeting and spawn
        // checks.
        return new LivingEntity(EntityType.ZOMBIE, server.getWorlds().get(0));
    }

    @Test
    void explosionsOffCancelsBlockAndEntityExplosions() {
        // Explosions are on by default.
        assertFalse(cancelled(new BlockExplodeEvent()));
        settings.setExplosions(false);
        assertTrue(cancelled(new BlockExplodeEvent()));
        assertTrue(cancelled(new EntityExplodeEvent(zombie())));
    }

    @Test
    void blockRulesStopSurvivalPlayersOnly() {
        settings.setBlockBreak(false);
        settings.setBlockPlace(false);
        assertTrue(cancelled(new BlockBreakEvent(sam)));
        assertTrue(cancelled(new BlockPlaceEvent(sam)));
        sam.setGameMode(GameMode.CREATIVE);
        // Creative players are exempt from both block rules.
        assertFalse(cancelled(new BlockBreakEvent(sam)));
        assertFalse(cancelled(new BlockPlaceEvent(sam)));
    }

    @Test
    void damageRules() {
        LivingEntity zombie = zombie();
        settings.setPvp(false);
        assertTrue(cancelled(new EntityDamageByEntityEvent(alex, sam)));
        // Mob damage is still on, so only the player's hit is cancelled.
        assertFalse(cancelled(new EntityDamageByEntityEvent(zombie, sam)));
        settings.setmDamage(false);
        assertTrue(cancelled(new EntityDamageByEntityEvent(zombie, sam)));
        // With mob damage off, mobs also may not target players.
        assertTrue(cancelled(new EntityTargetLivingEntityEvent(zombie, sam)));
        // A player hitting a mob is not blocked by the mob damage rule.
        assertFalse(cancelled(new EntityDamageByEntityEvent(sam, zombie)));

        settings.setPvp(true);
        settings.setmDamage(true);
        settings.setPlayerGracePeriod(true);
        // The grace period cancels both kinds of damage, even with PVP and mob damage on.
        assertTrue(cancelled(new EntityDamageByEntityEvent(alex, sam)));
        assertTrue(cancelled(new EntityDamageByEntityEvent(zombie, sam)));
    }

    @Test
    void portalRulesStopTheirOwnCauseOnly() {
        settings.setnPortals(false);
        assertTrue(cancelled(new PlayerPortalEvent(sam, TeleportCause.NETHER_PORTAL)));
        // Turning nether portals off leaves end portals working.
        assertFalse(cancelled(new PlayerPortalEvent(sam, TeleportCause.END_PORTAL)));
        settings.setePortals(false);
        assertTrue(cancelled(new PlayerPortalEvent(sam, TeleportCause.END_PORTAL)));
        // End gateways are not covered by the end portal rule.
        assertFalse(cancelled(new PlayerPortalEvent(sam, TeleportCause.END_GATEWAY)));
    }

    @Test
    void chatOffMutesAllButAdmins() {
        settings.setChat(false);
        assertTrue(cancelled(new PlayerChatEvent(sam)));
        assertEquals("§cChat Has Been Muted By Your Admins", last(sam));
        // Alex is an operator and may still chat.
        assertFalse(cancelled(new PlayerChatEvent(alex)));
    }

    @Test
    void hungerLossOffCancelsFoodChanges() {
        settings.setHungerLoss(false);
        assertTrue(cancelled(new FoodLevelChangeEvent(sam)));
    }

    @Test
    void interactionsOffStopSurvivalPlayersOnly() {
        settings.setPlayerInteraction(false);
        // A left-click on a block with no item in hand.
        assertTrue(cancelled(new PlayerInteractEvent(sam, Action.LEFT_CLICK_BLOCK, null)));
        sam.setGameMode(GameMode.CREATIVE);
        assertFalse(cancelled(new PlayerInteractEvent(sam, Action.LEFT_CLICK_BLOCK, null)));
    }

    @Test
    void joinNoticeGoesToAdminsOnly() {
        // Alex joined as an operator and got the loaded notice once; Sam, joining later as a plain
        // player, got nothing, and Sam's join added no message for Alex.
        assertEquals(List.of("§7§l[§a§lSMPEssentials§7§l] §7Has Successfully Loaded!"), alex.getMessages());
        assertTrue(sam.getMessages().isEmpty());
    }

    @Test
    void phantomSpawningOffCancelsPhantomsOnly() {
        LivingEntity phantom = new LivingEntity(EntityType.PHANTOM, server.getWorlds().get(0));
        assertFalse(cancelled(new CreatureSpawnEvent(phantom)));
        // Main options slot 9 switches phantom spawning off.
        menu(alex, 19, 9);
        assertTrue(cancelled(new CreatureSpawnEvent(phantom)));
        // Other creatures still spawn.
        assertFalse(cancelled(new CreatureSpawnEvent(zombie())));
    }

    @Test
    void onePlayerSleepSkipsTheNight() {
        World world = sam.getWorld();
        world.setTime(14000);
        server.getPluginManager().callEvent(new PlayerBedEnterEvent(sam, BedEnterResult.OK));
        // With the setting off, sleeping leaves the time at 14000.
        assertEquals(14000, world.getTime());
        settings.setOnePlayerSleep(true);
        server.getPluginManager().callEvent(new PlayerBedEnterEvent(sam, BedEnterResult.NOT_POSSIBLE_NOW));
        // A bed entry that failed does not skip the night.
        assertEquals(14000, world.getTime());
        server.getPluginManager().callEvent(new PlayerBedEnterEvent(sam, BedEnterResult.OK));
        // A successful bed entry sets the time to 0.
        assertEquals(0, world.getTime());
    }
}
