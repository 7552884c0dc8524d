/*
 * Fills, wires and checks the fields of a user detail form held in a HeagUserDetailBinding.
 * bindBirthday hides the birthday picker and lets the birthday view toggle it. It also copies each
 * picked date into the birthday text field. init then loads a HeagUser into the radio buttons,
 * text fields and picker. validation and validationSepaInfo read the form back and stop at the
 * first failing check, passing either that check's string resource id to showError or the
 * collected values to onValid.
 */
package de.torvero.ticketing.heag.user.view.ui

import android.view.View

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.databinding.HeagUserDetailBinding
import de.torvero.ticketing.heag.user.domain.model.Gender
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.kit.core.util.validateEmail

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Binds and validates the user detail form; the shared calendar carries the birth date from init
 * into the picker.
 */
class UserInfoExtension {

    /**
     * One instance per extension, so each init call overwrites the same calendar before it is
     * passed to selectDate.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Shared by the picker listener and init, so both write the birthday text in the same
     * dd.MM.yyyy form; for example, 5 March 1990 becomes 05.03.1990.
     */
    private val formatter: SimpleDateFormat = germanyDateFormat("dd.MM.yyyy", Locale.GERMAN)

    fun bindBirthday(binding: HeagUserDetailBinding) {
        binding.birthdayView.setOnClickListener {
            // Each tap on the birthday view flips the picker between shown and gone.
            binding.birthdayPicker.visibility = if (binding.birthdayPicker.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Every picked date is written to the birthday text field, and both validators test that
        // field for emptiness.
        binding.birthdayPicker.addOnDateChangedListener { _: String, date: Date ->
            binding.birthday.setText(formatter.format(date))
        }
        // apply returns the picker itself, so the trailing assignment hides it until the birthday
        // view is tapped; setMaxDate caps the picker at the value of dateForNow().
        binding.birthdayPicker.apply {
            setCustomLocale(Locale.GERMAN)
            setMustBeOnFuture(false)
            setDisplayDays(false)
            setDisplayMonths(true)
            setDisplayDaysOfMonth(true)
            setDisplayMonthNumbers(false)
            setDisplayYears(true)
            setMaxDate(dateForNow())
        }.visibility = View.GONE
    }

    fun init(binding: HeagUserDetailBinding, user: HeagUser) {
        // Any other gender leaves both buttons unchecked, so the validators report enter_gender
        // until the user picks one.
        when (user.gender) {
            Gender.Male -> binding.male.isChecked = true
            Gender.Female -> binding.female.isChecked = true
            else -> {}
        }
        // Controls
        binding.firstName.setText(user.firstName)
        binding.lastName.setText(user.lastName)
        // Stored so the picker can be set to this birth date.
        calendar.time = user.birthDate
        binding.birthday.setText(formatter.format(user.birthDate))
        binding.birthdayPicker.selectDate(calendar)
        // Every plus sign is stripped, so +49 151 is shown as 49 151.
        binding.telephoneNumber.setText(user.phoneNumber.replace("+", ""))
        // Only the first address is shown; with no addresses the four address fields keep their
        // current text.
        user.addresses.firstOrNull()?.let {
            binding.street.setText(it.street)
            binding.houseNumber.setText(it.houseNumber)
            binding.postCode.setText(it.zip)
            binding.city.setText(it.city)
        }
        binding.email.setText(user.email)
    }

    /**
     * Checks gender, first name, last name, birthday text and email format, in that order; phone
     * and address may be empty. On success onValid gets firstName, lastName, gender, picker date,
     * email, phone, street, houseNumber, zip and city, and showError is not called.
     */
    fun validation(
        binding: HeagUserDetailBinding,
        showError: (Int) -> Unit,
        onValid: (String, String, Gender, Date, String, String, String, String, String, String) -> Unit,
    ) {
        val gender = when {
            binding.female.isChecked -> Gender.Female
            binding.male.isChecked -> Gender.Male
            else -> null
        }
        val firstName = binding.firstName.text.toString()
        val lastName = binding.lastName.text.toString()
        val date = binding.birthdayPicker.getDate()

        val telephoneNumber = binding.telephoneNumber.text.toString()

        // Address
        val street = binding.street.text.toString()
        val houseNumber = binding.houseNumber.text.toString()
        val zip = binding.postCode.text.toString()
        val city = binding.city.text.toString()

        val email = binding.email.text.toString()

        // run yields the resource id of the first failing check; after the null check, gender is
        // smart-cast to non-null for onValid.
        val error = run {
            if (gender == null) return@run R.string.enter_gender
            if (firstName.isEmpty()) return@run R.string.enter_first_name
            if (lastName.isEmpty()) return@run R.string.enter_last_name
            if (binding.birthday.text.toString().isEmpty()) return@run R.string.select_birthday
            // Any text that validateEmail rejects ends the checks here.
            if (!email.validateEmail()) return@run R.string.ticket_unavailable_email
            onValid(
                firstName,
                lastName,
                gender,
                date,
                email,
                telephoneNumber,
                street,
                houseNumber,
                zip,
                city
            )
            // Returns from validation itself, not only from run, so showError below is skipped
            // after onValid.
            return
        }
        showError(error)
    }

    /**
     * Like validation, but it also requires street, house number, zip, city and the text of the
     * email field, with no format check and no phone. For example, a form filled in except for the
     * zip gives showError(R.string.enter_zip_code) and no onValid call. onValid receives the
     * email-field text fifth, before the address.
     */
    fun validationSepaInfo(
        binding: HeagUserDetailBinding,
        showError: (Int) -> Unit,
        onValid: (String, String, Gender, Date, String, String, String, String, String) -> Unit,
    ) {
        val gender = when {
            binding.female.isChecked -> Gender.Female
            binding.male.isChecked -> Gender.Male
            else -> null
        }
        val firstName = binding.firstName.text.toString()
        val lastName = binding.lastName.text.toString()
        // Taken from the picker, so a date picked after init is used.
        val birthday = binding.birthdayPicker.getDate()

        // Address
        val street = binding.street.text.toString()
        val houseNumber = binding.houseNumber.text.toString()
        val zip = binding.postCode.text.toString()
        val city = binding.city.text.toString()

        val iban = binding.email.text.toString()

        val error = run {
            if (gender == null) return@run R.string.enter_gender
            if (firstName.isEmpty()) return@run R.string.enter_first_name
            if (lastName.isEmpty()) return@run R.string.enter_last_name
            if (binding.birthday.text.toString().isEmpty()) return@run R.string.select_birthday
            if (street.isEmpty()) return@run R.string.enter_street
            if (houseNumber.isEmpty()) return@run R.string.enter_house_number
            if (zip.isEmpty()) return@run R.string.enter_zip_code
            if (city.isEmpty()) return@run R.string.enter_city
            if (iban.isEmpty()) return@run R.string.enter_iban
            onValid(firstName, lastName, gender, birthday, iban, street, houseNumber, zip, city)
            return
        }
        showError(error)
    }
}
